/*
 * Shared keys and codes for push messaging: broadcast actions, intent extra names and notification
 * ids. HomeScreen registers receivers for REGISTRATION_COMPLETE and NEW_DOWNSTREAM_MESSAGE, and
 * passes SENDER_ID and STRING_IDENTIFIER as extras to RegistrationIntentService.
 */
package com.altefen.quote;

import android.graphics.Bitmap;

import java.io.File;

public class Constants {
	public static final String	ACTION							= "action";
	public static final String	STATUS							= "status";
	public static final String	STATUS_UNREGISTERED				= "unregistered";
	public static final String	STATUS_REGISTERED				= "registered";
	public static final String	STRING_IDENTIFIER				= "stringIdentifier";
	public static final String	PUSH_NOTIFICATION				= "pushNotification";

	public static final String	TOPIC_GLOBAL					= "global";

	public static final String	SENT_TOKEN_TO_SERVER			= "sentTokenToServer";
	/**
	 * This string is used as an IntentFilter action, so a broadcast must carry exactly this string
	 * for HomeScreen's receiver to get it.
	 */
	public static final String	REGISTRATION_COMPLETE			= "registrationComplete";

	public static final String	UPSTREAM_MESSAGE				= "upstream_message";

	public static final String	UNREGISTER_CLIENT				= "unregister_client";
	public static final String	REGISTER_NEW_CLIENT				= "register_new_client";

	public static final String	EXTRA_KEY_BUNDLE				= "BUNDLE";

	public static final String	EXTRA_KEY_MESSAGE				= "message";
	public static final String	NEW_DOWNSTREAM_MESSAGE			= "newDownstreamMessage";
	public static final String	EXTRA_KEY_TOKEN					= "TOKEN";

	public static final String	REGISTRATION_TOKEN				= "registration_token";

	/**
	 * These are mutable statics, shared by the whole process rather than held per instance; they
	 * start as null and false.
	 */
	public static Bitmap		bitmap							= null;
	public static File			photoFile						= null;
	public static boolean		appendNotificationMessages		= false;

	public static final int		PUSH_TYPE_CHATROOM				= 1;
	public static final int		PUSH_TYPE_USER					= 2;

	public static final String	SENDER_ID						= "senderId";

	// Identifier for notifications.
	public static final int		NOTIFICATION_ID					= 100;
	public static final int		NOTIFICATION_ID_BIG_IMAGE		= 101;
}
