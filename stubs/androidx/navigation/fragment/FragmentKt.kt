// Stand-in for navigation-fragment-ktx's Fragment.findNavController(), which is not served for
// navigation 2.3.5: hands on to NavHostFragment.
@file:JvmName("FragmentKt")

package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)
