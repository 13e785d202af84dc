/*
 * Wrapper holding a list of items, empty when none is given.
 */
package com.evvomex.net.base.res

class ListResponse<T>(var list: List<T> = emptyList())
