/*
 * A ViewModel that lazily creates a LiveData for a list of library info beans and a test use case,
 * each built on the first getter call and reused afterwards.
 */
package com.kunminx.musipro.j_bridge.j_request;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.kunminx.musipro.j_data.i_usecase.J_TestUseCase;
import com.kunminx.musipro.j_data.j_bean.J_LibraryInfo;

import java.util.List;

public class J_InfoRequestViewModel extends ViewModel {


    public MutableLiveData<List<J_LibraryInfo>> libraryLiveData;

    /**
     * The public field stays null until this getter runs, so reading the field directly first can
     * give null.
     */
    public MutableLiveData<List<J_LibraryInfo>> getLibraryLiveData() {
        if (libraryLiveData == null) {
            libraryLiveData = new MutableLiveData<>();
        }
        return libraryLiveData;
    }

    public J_TestUseCase mTestUseCase;

    public J_TestUseCase getTestUseCase() {
        if (mTestUseCase == null) {
            mTestUseCase = new J_TestUseCase();
        }
        return mTestUseCase;
    }
}
