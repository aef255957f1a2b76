#!/usr/bin/env bash
# Android resource step for the Maven build (called by maven-antrun-plugin in generate-sources).
#  1. unpack the AARs that maven-dependency-plugin copied to target/aar-files/{main,all}
#  2. put their classes (classes.jar, libs/*.jar, incl. META-INF/*.kotlin_module) into
#     target/classes (main AARs) or target/test-classes (test-only AARs)
#  3. copy each AAR's res/ and rewrite what Debian's aapt (aapt 1) cannot parse
#  4. aapt: one resources apk (app + all library res) and R.java for the app and every library package
#  5. write com/android/tools/test_config.properties for Robolectric (binary resources mode)
set -euo pipefail
BASE=$(cd "$1" && pwd)
FW=${2:-/usr/share/android-framework-res/framework-res.apk}
MIN_SDK=${MIN_SDK:-21}
TARGET_SDK=${TARGET_SDK:-34}
T=$BASE/target
AARS=$T/aars
WORK=$T/android
GEN=$T/generated-sources/r
CFG=$T/generated-test-resources/robolectric/com/android/tools
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW not found: apt-get install android-framework-res" >&2; exit 1; }
mkdir -p "$AARS" "$WORK" "$T/classes" "$T/test-classes" "$CFG"

# --- 1+2: unpack AARs, extract classes --------------------------------------------------------
for f in "$T"/aar-files/all/*.aar; do
  n=$(basename "$f" .aar); d=$AARS/$n
  if [ ! -f "$d/.stamp" ] || [ "$f" -nt "$d/.stamp" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    if [ -f "$T/aar-files/main/$n.aar" ]; then dest=$T/classes; else dest=$T/test-classes; fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' -d "$dest"
    done
    touch "$d/.stamp"
  fi
done

# --- 3: sanitize library resources for aapt 1 ---------------------------------------------------
rm -rf "$WORK/lib-res"; mkdir -p "$WORK/lib-res"
S_ARGS=(); PKGS=()
for f in "$T"/aar-files/main/*.aar; do
  n=$(basename "$f" .aar); d=$AARS/$n
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$WORK/lib-res/$n"
    S_ARGS+=(-S "$WORK/lib-res/$n")
  fi
  # every library with symbols in R.txt gets its own R class (its code reads <package>.R at run time)
  if [ -s "$d/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
# aapt 1 does not know the <id name="x"/> shorthand (AGP 8 writes it into AAR values.xml)
find "$WORK/lib-res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item name="\1" type="id"/>#g' {} +

# --- 4: aapt ----------------------------------------------------------------------------------
# framework attrs newer than API 29 (android:lStar ...) as a second package with id 0x01
mkdir -p "$WORK/extra"
cat > "$WORK/extra/AndroidManifest.xml" <<'XML'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android" />
XML
aapt package -f -x -M "$WORK/extra/AndroidManifest.xml" -S "$BASE/tools/android-extra-res" -F "$WORK/android-extra.apk"

rm -rf "$GEN"; mkdir -p "$GEN"
EXTRA_PKGS=$(IFS=:; echo "${PKGS[*]}")
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
set +e
aapt package -f -m --auto-add-overlay --non-constant-id \
  --min-sdk-version "$MIN_SDK" --target-sdk-version "$TARGET_SDK" \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${S_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FW" -I "$WORK/android-extra.apk" \
  --extra-packages "$EXTRA_PKGS" \
  -J "$GEN" -F "$WORK/resources.ap_" > "$WORK/aapt.log" 2>&1
rc=$?
set -e
# the second "android" package makes aapt print one harmless ResourceType warning per lookup
grep -v '^ResourceType W .*\(entry count inconsistent\|is beyond type entryCount\)' "$WORK/aapt.log" || true
[ $rc -eq 0 ] || { echo "aapt failed ($rc)" >&2; exit $rc; }

# --- 5: Robolectric build-system API config ----------------------------------------------------
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
cat > "$CFG/test_config.properties" <<PROPS
android_resource_apk=$WORK/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_custom_package=$PKG
PROPS
echo "aapt-res: $(( ${#S_ARGS[@]} / 2 )) library res dirs, R for $PKG + ${#PKGS[@]} library packages"

