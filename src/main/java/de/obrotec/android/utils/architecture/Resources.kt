package de.obrotec.android.utils.architecture

import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat

/**
 * Reads the colour resource [id]; the caller names the type it reads it as.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Resources.getColorResource(id: Int): T = ResourcesCompat.getColor(this, id, null) as T
