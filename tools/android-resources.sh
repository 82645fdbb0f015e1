#!/bin/bash
# Puts the classes of every unpacked AAR on the class path, compiles the resources of the app and
# of its AARs with Debian's aapt into one resource APK, writes R for the app's two packages and for
# every library package, tells Robolectric where the APK and the manifest are, and stages the
# sources that are built (src/main/java less the files named in outside-build.txt).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools src/main/assets
res=(-S src/main/res)
pkgs=(com.selrabex.jimbo2023)
for a in $T/aar/*.aar; do
  d=${a%.aar}
  rm -rf "$d" && mkdir -p "$d" && unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
python3 tools/fix_values.py $T/aar
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r --extra-packages "$extra" -F $T/resources.apk
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.apk
android_merged_assets=$PWD/src/main/assets
P
# android:lStar is newer than the framework that aapt compiles against: its styleable index points
# at the library's own lStar attribute, which carries the same value.
find $T/generated-sources/r -name R.java -exec sed -i -E 's/(public static (final )?int ColorStateListItem_)lStar = ([0-9]+);/&\n        \1android_lStar = \3;/' {} +
rm -rf $T/staged-sources && mkdir -p $T/staged-sources
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' |
  { grep -vxFf <(grep -v -e "^#" -e "^\$" ../../../outside-build.txt) || true; } | tar -cf - -T - | tar -xf - -C ../../../$T/staged-sources)
