package com.velnerix.bbm.app.l

import app.storage.PreferencesManager

/**
 * The signed-in session as the older session code reads it: its tokens, login state and favourite
 * store, all kept by the app's preferences (UserPreferencesStore is one).
 */
interface SessionStore : PreferencesManager
