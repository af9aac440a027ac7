// Stand-in for Google Play services' Api (the services are not reachable here): names an API that
// GoogleApiClient.Builder.addApi takes.
package com.google.android.gms.common.api;

public final class Api {

    private final String name;

    public Api(String name) {
        this.name = name;
    }
}
