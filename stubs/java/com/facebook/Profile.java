// Stand-in for the Facebook SDK's Profile (Facebook's service can't be reached here): the profile of
// the person signed in through the login stand-in, kept for the process.
package com.facebook;

public final class Profile {

    private static Profile currentProfile;

    private final String id;
    private final String firstName;
    private final String lastName;
    private final String name;

    public Profile(String id, String firstName, String lastName, String name) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public static Profile getCurrentProfile() {
        return currentProfile;
    }

    public static void setCurrentProfile(Profile profile) {
        currentProfile = profile;
    }
}
