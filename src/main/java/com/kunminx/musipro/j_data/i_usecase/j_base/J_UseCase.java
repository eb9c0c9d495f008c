/*
 * An abstract base with two type parameters, Q and P, and no members.
 */
package com.kunminx.musipro.j_data.i_usecase.j_base;

public abstract class J_UseCase<Q, P> {
}
