/*
 * A Dagger AndroidInjector for ChangeSizeDialog, with a factory type that creates one per dialog
 * instance.
 */
package com.obnorio.spanishlistening.ui.setting.textsize;

import dagger.android.AndroidInjector;

public interface ChangeSizeComponent extends AndroidInjector<ChangeSizeDialog>{

    interface Builder extends AndroidInjector.Factory<ChangeSizeDialog>{}
}
