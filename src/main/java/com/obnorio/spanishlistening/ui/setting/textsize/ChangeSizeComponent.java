package com.obnorio.spanishlistening.ui.setting.textsize;

/**
 * Component for injecting ChangeSizeDialog. Builder is its matching builder type.
 */
public interface ChangeSizeComponent extends c.a.b_2<ChangeSizeDialog>{

    interface Builder extends c.a.b_2.a_2<ChangeSizeDialog>{}
}
