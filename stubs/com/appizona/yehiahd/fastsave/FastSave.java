package com.appizona.yehiahd.fastsave;
public class FastSave { public static void init(android.content.Context c) {} }
