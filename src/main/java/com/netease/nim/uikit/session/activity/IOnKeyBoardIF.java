/*
 * Declares a two-method contract with no-argument show and hide calls.
 */
package com.netease.nim.uikit.session.activity;

interface IOnKeyBoardIF {
    void show();
    void hide();
}
