/*
 * Exposes the androidx FileProvider under this app's own class name.
 */
package com.cyrira.citizenoutreach;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
