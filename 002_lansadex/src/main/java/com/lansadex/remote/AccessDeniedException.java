package com.lansadex.remote;

/**
 * Thrown by a provider that denies a user access, for example an IAuthProvider that refuses a
 * login. Its status code is the auth service's "Invalid Username or Password" (-102), so the
 * portal gets a login failure rather than a service error.
 */
public class AccessDeniedException extends ServiceException
{
    public AccessDeniedException()
    {
        super(-102);
    }
}
