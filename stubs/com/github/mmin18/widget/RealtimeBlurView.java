package com.github.mmin18.widget;
public class RealtimeBlurView {}
