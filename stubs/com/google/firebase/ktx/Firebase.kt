// Stand-in for Firebase's ktx Firebase: the receiver of the analytics and remoteConfig extensions.
package com.google.firebase.ktx

object Firebase
