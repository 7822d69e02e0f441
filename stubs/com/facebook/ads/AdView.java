package com.facebook.ads;
public class AdView {}
