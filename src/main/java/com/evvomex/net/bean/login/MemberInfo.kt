/*
 * Declares an empty class with no fields; Detail defaults its memberInfo to one.
 */
package com.evvomex.net.bean.login

class MemberInfo
