/*
 * Subclasses the AndroidX FileProvider, adding no behavior of its own.
 */
package zct.hsgd.wincrm;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
