package com.weldanex.medser;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
