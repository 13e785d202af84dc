package com.evvomex.net.base

/**
 * One page of a paged list: records holds the page's items and current its number, counted from 1.
 */
class PageResponse<T>(var records: MutableList<T> = mutableListOf(), var current: Int = 1)
