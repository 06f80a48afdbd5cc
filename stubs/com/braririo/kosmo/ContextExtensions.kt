// Stand-in for the maker's com.braririo.kosmo library, which no registry serves: only the member
// that this app calls.
package com.braririo.kosmo

import android.content.Context
import androidx.annotation.StringRes

fun Context.string(@StringRes id: Int): String = getString(id)
