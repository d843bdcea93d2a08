package com.obritia.othello;

public final class BuildConfig {
	public final static boolean DEBUG = false;

	public BuildConfig() {}
	
}
