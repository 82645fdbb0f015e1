/*
 * Turns a set of LibraryVersion entries into one space-separated "name/version" string at
 * construction. describeVersions then appends whatever extra entries the attached MultiTypeAdapter
 * currently holds in its set.
 */
package versioninfo;

import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionSet {
  public final String versionString;

  public final MultiTypeAdapter versionSource;

  public LibraryVersionSet(Set versions, MultiTypeAdapter source) {
    // Computed once here, so later changes to the passed set do not change versionString.
    this.versionString = joinVersions(versions);
    this.versionSource = source;
  }

  /**
   * Writes each entry as name, slash, version, with a space only between entries and none
   * trailing. For example, entries (core, 1.2) and (ui, 3) give "core/1.2 ui/3". An empty set
   * gives "". Order follows the set's iterator.
   */
  public static String joinVersions(Set versions) {
    StringBuilder stringBuilder = new StringBuilder();
    Iterator<LibraryVersion> iterator = versions.iterator();
    while (iterator.hasNext()) {
      LibraryVersion libraryVersion = iterator.next();
      stringBuilder.append(libraryVersion.libraryName);
      stringBuilder.append('/');
      stringBuilder.append(libraryVersion.version);
      if (iterator.hasNext())
        stringBuilder.append(' '); 
    } 
    return stringBuilder.toString();
  }

  public final String describeVersions() {
    MultiTypeAdapter multiTypeAdapter = this.versionSource;
    // The snapshot is read live on every call, so entries added to the source after construction
    // still appear here.
    Set set = multiTypeAdapter.getSnapshot();
    // With no extra entries the fixed string is returned alone, which avoids a dangling separator
    // space.
    if (set.isEmpty())
      return this.versionString; 
    String base = this.versionString;
    return base + " " + joinVersions(multiTypeAdapter.getSnapshot());
  }
}
