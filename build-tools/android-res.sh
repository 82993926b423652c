#!/usr/bin/env bash
# Turns the AARs Maven resolved into something javac, aapt and Robolectric can use.
#
#   android-res.sh <basedir> <builddir> <app-package> <framework-res.apk>
#
# Reads (written by maven-dependency-plugin:build-classpath, in Maven's resolution order):
#   <builddir>/aar/main-aars.txt   AARs of scope compile/runtime
#   <builddir>/aar/test-aars.txt   AARs of every scope (test-only ones = this minus main)
# Writes:
#   <builddir>/aar/exploded/<n>-<file>/     each AAR unpacked (res/, classes.jar, manifest, ...)
#   <builddir>/classes/                     classes of main AARs (javac and surefire see this dir)
#   <builddir>/test-classes/                classes of test-only AARs (e.g. androidx.test:monitor)
#   <builddir>/generated-sources/r/         R.java for the app package (final ids) and for
#                                           every AAR package that has resources
#   <builddir>/android/resources.ap_        linked binary resources + manifest (aapt package -F)
#   <builddir>/generated-test-resources/com/android/tools/test_config.properties
set -euo pipefail

BASEDIR=$1
BUILD=$2
APP_PACKAGE=$3
FRAMEWORK_RES=$4

MANIFEST="$BASEDIR/src/main/AndroidManifest.xml"
APP_RES="$BASEDIR/src/main/res"
APP_ASSETS="$BASEDIR/src/main/assets"
AAR_DIR="$BUILD/aar"
EXPLODED="$AAR_DIR/exploded"
GEN="$BUILD/generated-sources/r"
OUT="$BUILD/android"
TEST_RES="$BUILD/generated-test-resources"

for tool in aapt unzip; do
  command -v "$tool" >/dev/null || { echo "android-res.sh: '$tool' not found (apt-get install aapt unzip)" >&2; exit 1; }
done
[ -f "$FRAMEWORK_RES" ] || { echo "android-res.sh: $FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }

# build-classpath writes one line, entries separated by ':'.
split() { [ -s "$1" ] && tr ':' '\n' < "$1" | sed '/^$/d' || true; }
mapfile -t MAIN_AARS < <(split "$AAR_DIR/main-aars.txt")
mapfile -t ALL_AARS < <(split "$AAR_DIR/test-aars.txt")

# Start from empty class dirs so that an AAR dropped from the pom leaves no classes behind
# (this runs in generate-sources, before resources are copied and before javac).
rm -rf "$EXPLODED" "$GEN" "$OUT" "$BUILD/classes" "$BUILD/test-classes"
mkdir -p "$EXPLODED" "$GEN" "$OUT" "$BUILD/classes" "$BUILD/test-classes" \
         "$TEST_RES/com/android/tools"

# API level of the framework resources aapt links against (Debian's is 29, Android 10).
FRAMEWORK_API=$(aapt dump badging "$FRAMEWORK_RES" 2>/dev/null | sed -n "s/^sdkVersion:'\([0-9]*\)'.*/\1/p")
FRAMEWORK_API=${FRAMEWORK_API:-29}

# Debian's aapt is aapt v1; AARs are built with aapt2, which accepts a few forms v1 rejects.
fix_for_aapt1() {
  # Resource dirs for newer platforms (values-v31, ...) name android: resources that
  # framework-res.apk lacks; drop them, the unversioned fallbacks stay.
  local d v
  for d in "$1"/*-v[0-9]*; do
    [ -d "$d" ] || continue
    v=$(basename "$d" | grep -oE -- '-v[0-9]+' | tail -1 | tr -dc 0-9)
    [ -n "$v" ] && [ "$v" -gt "$FRAMEWORK_API" ] && rm -rf "$d"
  done
  # <macro> (aapt2, Material >= 1.5): inline the values, drop the definitions.
  find "$1" -name '*.xml' -print0 | perl "$(dirname "$0")/inline-macros.pl"
  find "$1" -path '*/values*/*.xml' -print0 | xargs -0 -r perl -0pi -e '
    # <id name="x"/> (aapt2 shorthand)  ->  <item type="id" name="x"/>
    s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    # A framework attr listed in a declare-styleable must not carry a format in v1
    # ("Attribute android:alpha has already been defined").
    s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;
    s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;
    # androidx.core >= 1.7 lists android:lStar (API 31) in ColorStateListItem; framework-res.apk
    # here is API 29. A local attr named android_lStar gives R.styleable the same field name
    # (ColorStateListItem_android_lStar), so core'"'"'s compiled code still links.
    s{<attr\s+name="android:lStar"\s*/>}{<attr name="android_lStar" format="float"/>}g;
    # v1 rejects a percentage in <dimen> ("Fraction types not allowed"): declare it as a fraction.
    s{<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%)\s*</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
  '
  # v1 does not see an id that a layout declares (@+id) further down the same file:
  # turn every plain @id/ reference into @+id/, which declares it if needed.
  find "$1" -name '*.xml' ! -path '*/values*/*' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'
}

is_main() { local a; for a in "${MAIN_AARS[@]}"; do [ "$a" = "$1" ] && return 0; done; return 1; }

RES_ARGS=(-S "$APP_RES")   # app first: with several -S the leftmost one wins
EXTRA_PACKAGES=()
n=0
for aar in "${ALL_AARS[@]}"; do
  n=$((n + 1))
  dir="$EXPLODED/$(printf '%03d' $n)-$(basename "$aar" .aar)"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then
    if is_main "$aar"; then dest="$BUILD/classes"; else dest="$BUILD/test-classes"; fi
    unzip -q -o "$dir/classes.jar" -d "$dest"
  fi
  # Some AARs also ship jars in libs/ (e.g. vendor SDKs): treat them like classes.jar.
  if [ -d "$dir/libs" ]; then
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$BUILD/classes"; done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    fix_for_aapt1 "$dir/res"
    RES_ARGS+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && EXTRA_PACKAGES+=("$pkg")
  fi
done

ASSET_ARGS=()
[ -d "$APP_ASSETS" ] && ASSET_ARGS=(-A "$APP_ASSETS")

EXTRA=$(printf '%s\n' "${EXTRA_PACKAGES[@]}" | sort -u | paste -sd: -)

# One aapt run: R.java for the app and every library package (all with the app's final ids),
# and the linked resources APK. --auto-add-overlay lets later -S dirs add new resources.
aapt package -f -m \
  --auto-add-overlay \
  ${EXTRA:+--extra-packages "$EXTRA"} \
  -M "$MANIFEST" \
  "${RES_ARGS[@]}" \
  "${ASSET_ARGS[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" \
  -F "$OUT/resources.ap_"

# Robolectric (binary resource mode) reads this from the test class path.
MERGED_ASSETS="$APP_ASSETS"; [ -d "$MERGED_ASSETS" ] || { MERGED_ASSETS="$OUT/assets"; mkdir -p "$MERGED_ASSETS"; }
cat > "$TEST_RES/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_merged_assets=$MERGED_ASSETS
android_custom_package=$APP_PACKAGE
EOF

echo "android-res.sh: ${#ALL_AARS[@]} AARs (${#MAIN_AARS[@]} main), ${#EXTRA_PACKAGES[@]} library R packages, resources in $OUT/resources.ap_"
