/*
 * Subclass of the androidx FileProvider that adds no behavior of its own.
 */
package com.daltanor.appointment.fileprovider;

import androidx.core.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
