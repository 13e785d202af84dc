/*
 * Icon module entry where every field has a default except priority, which callers must pass.
 */
package com.evvomex.net.bean

class Module(val id: String = "",
             val iconUrl: String = "",
             val iconName: String = "",
             val action: String = "",
             val param: String = "",
             val priority: Int)
