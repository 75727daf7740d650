/*
 * Declares an empty final class with no fields or methods of its own.
 */
package com.app.splash.repo;

public final class RepoPlaceholder {
}
