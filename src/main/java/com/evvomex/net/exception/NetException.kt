/*
 * Declares an empty class with no members or behaviour.
 */
package com.evvomex.net.exception

class NetException
