/*
 * Holds a location and its sessions; @JvmField exposes each property as a public field.
 */
package de.obrotec.android.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Location(
    @JvmField
    val id: String = "",
    @JvmField
    val title: String = "",
    @JvmField
    val sessions: List<Session> = listOf()
)
