// Stand-in for Facebook Audience Network's Ad: the type every ad listener callback names. No ad
// network here.
package com.facebook.ads;

public interface Ad {
}
