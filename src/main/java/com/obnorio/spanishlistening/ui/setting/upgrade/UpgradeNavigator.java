/*
 * The callbacks that UpgradeViewModel's click handlers forward to; UpgradeFragment implements
 * them.
 */
package com.obnorio.spanishlistening.ui.setting.upgrade;

interface UpgradeNavigator {

    void skip();
    void next();
    void previous();
    void done();
}
