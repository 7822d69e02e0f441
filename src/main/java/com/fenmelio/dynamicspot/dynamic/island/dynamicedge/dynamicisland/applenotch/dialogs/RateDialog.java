package com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.dialogs;
public class RateDialog extends android.app.Dialog {
    public RateDialog(android.app.Activity a, boolean b) { super(a); }
}
