package net.renvotor

/**
 * 登陆失效
 */
class LoginExpiredEvent
