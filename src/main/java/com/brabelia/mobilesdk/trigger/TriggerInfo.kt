/*
 * Mutable pair of server id and program key handed to ProgramCallback methods.
 */
package com.brabelia.mobilesdk.trigger

class TriggerInfo(var serverId: String, var programKey: String)
