package net.renvotor

/**
 * 账号禁用
 */
class AccountBannedEvent
