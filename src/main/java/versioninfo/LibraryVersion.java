/*
 * Holds a library name and its version as an immutable value with field-by-field equality, a
 * matching hash and a readable text form. The constructor rejects a null version.
 */
package versioninfo;

import util.BundleBuilder;

public final class LibraryVersion {
  public final String libraryName;

  public final String version;

  public LibraryVersion(String libraryName, String version) {
    this.libraryName = libraryName;
    if (version != null) {
      this.version = version;
      return;
    }
    // Reached only when version is null. The name is stored first but never escapes, because the
    // object is never completed.
    throw new NullPointerException("Null version");
  }

  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof LibraryVersion) {
      LibraryVersion libraryVersion = (LibraryVersion)obj;
      return (this.libraryName.equals(libraryVersion.libraryName) && this.version.equals(libraryVersion.version));
    } 
    return false;
  }

  public final int hashCode() {
    // Mixes the name hash with a fixed constant and multiplier, then XORs in the version hash.
    // Equal objects therefore hash equally, as equals compares exactly these two fields.
    return (this.libraryName.hashCode() ^ 0xf4243) * 1000003 ^ this.version.hashCode();
  }

  public final String toString() {
    String name = this.libraryName;
    String versionText = this.version;
    StringBuilder stringBuilder = new StringBuilder("LibraryVersion{libraryName=");
    stringBuilder.append(name);
    stringBuilder.append(", version=");
    return BundleBuilder.appendAndBuild(stringBuilder, versionText, "}");
  }
}
