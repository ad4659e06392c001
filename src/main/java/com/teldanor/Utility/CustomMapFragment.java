package com.teldanor.Utility;

import com.google.android.gms.maps.SupportMapFragment;

/**
 * The map fragment of the app's map screens.
 */
public class CustomMapFragment extends SupportMapFragment {
}
