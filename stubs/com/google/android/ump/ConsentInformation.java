// Stand-in for Google UMP's ConsentInformation: the user's consent state; the app calls none of
// its members.
package com.google.android.ump;

public interface ConsentInformation {
}
