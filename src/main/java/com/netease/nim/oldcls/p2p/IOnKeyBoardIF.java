/*
 * Package-private interface with a show and a hide callback.
 */
package com.netease.nim.oldcls.p2p;

interface IOnKeyBoardIF {
    void show();
    void hide();
}
