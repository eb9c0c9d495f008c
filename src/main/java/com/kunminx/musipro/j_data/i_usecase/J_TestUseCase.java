/*
 * A use case with Object for both type parameters that also observes a lifecycle. On pause and on
 * resume it checks whether the owner's current state is at least STARTED, and the branch taken
 * when that holds contains no statements.
 */
package com.kunminx.musipro.j_data.i_usecase;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.kunminx.musipro.j_data.i_usecase.j_base.J_UseCase;

public class J_TestUseCase extends J_UseCase<Object, Object> implements DefaultLifecycleObserver {

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        // 以下只是一小段使用示例
        if (owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {

        }
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        if (owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {

        }
    }
}
