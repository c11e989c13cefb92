package com.altefen.quote;

/**
 * Helper that contains permission key bundles
 */
public final class Manifest {
	/**
	 * Permission Bundle to give permission to register, unregister and receive
	 * push notifications
	 */
	public static final class permission {
		/**
		 * Package-prefixed permission name. Inside this package the plain name Manifest means this
		 * class, not android.Manifest.
		 */
		public static final String	C2D_MESSAGE	= "com.altefen.quote.permission.C2D_MESSAGE";
	}
}
