#!/usr/bin/env bash
# Android build step (run by maven-antrun in generate-sources, from the project root).
# 1. Links every source under src/main/java into target/build-src, less the files named in
#    build/out-of-build.txt (first-commit files not yet in the build; $OUT_OF_BUILD overrides it).
# 2. Unpacks the AARs Maven resolved: classes into target/classes (test-only AARs into
#    target/test-classes), res into target/android/aar/<n>/res, rewritten for aapt v1.
# 3. Runs Debian's aapt: R.java for the manifest package, for $1 (colon-separated) and for
#    each AAR package, and the resource package Robolectric loads; writes test_config.properties.
set -euo pipefail
extra_pkgs=${1:-}
root=$(pwd)
t=${2:-$root/target}
framework=/usr/share/android-framework-res/framework-res.apk

# 1. sources
rm -rf "$t/build-src"; mkdir -p "$t/build-src"
excluded=$(mktemp)
grep -vE '^\s*(#|$)' "${OUT_OF_BUILD:-build/out-of-build.txt}" | sed 's/[[:space:]]*$//' | sort -u > "$excluded" || true
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./|src/main/java/|' | sort) \
  | comm -23 - "$excluded" | while read -r f || [ -n "$f" ]; do
    rel=${f#src/main/java/}
    mkdir -p "$t/build-src/$(dirname "$rel")"
    ln -s "$root/$f" "$t/build-src/$rel"
  done
rm -f "$excluded"

# 2. AARs
readlist() { tr ':' '\n' < "$1" | sed '/^$/d'; }
main=$(readlist "$t/aar-main.classpath")
test_only=$(comm -13 <(echo "$main" | sort) <(readlist "$t/aar-test.classpath" | sort))
stamp=$(echo "$main $test_only" | cksum)
if [ "$(cat "$t/android/aar.stamp" 2>/dev/null)" != "$stamp" ]; then
  rm -rf "$t/classes" "$t/test-classes" "$t/android"
  mkdir -p "$t/classes" "$t/test-classes" "$t/android/aar"
  unpack() { # aar dest
    local n=$3 dir="$t/android/aar/$3"
    mkdir -p "$dir"; unzip -q -o "$1" -d "$dir"
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$2"
    done
    rm -f "$2/META-INF/MANIFEST.MF"
  }
  i=0
  while read -r a || [ -n "$a" ]; do i=$((i+1)); unpack "$a" "$t/classes" "$(printf %03d $i)"; echo "$a" > "$t/android/aar/$(printf %03d $i)/.source"; done <<< "$main"
  while read -r a || [ -n "$a" ]; do [ -n "$a" ] || continue; i=$((i+1)); unpack "$a" "$t/test-classes" "t$(printf %03d $i)"; done <<< "$test_only"
  # aapt v1 reads the AARs' res only after these rewrites
  for d in "$t"/android/aar/[0-9]*/; do
    src=$(cat "$d/.source")
    case "$src" in */com/android/support/*|*/android/arch/*) rm -rf "$d/res"; continue;; esac
    [ -d "$d/res" ] || continue
    find "$d/res" -path '*/values*/*.xml' -exec perl -0pi -e \
      's/<id name=/<item type="id" name=/g; s/(<attr\b[^>]*name="android:[^"]*")\s+format="[^"]*"/$1/g; s/(<attr\b[^>]*)\s+format="[^"]*"(\s+name="android:)/$1$2/g' {} +
    find "$d/res" \( -path '*/layout*/*.xml' -o -path '*/xml*/*.xml' \) -exec perl -pi -e 's/="\@id\//="\@+id\//g' {} +
  done
  echo "$stamp" > "$t/android/aar.stamp"
fi

# 3. aapt
pkgs=$extra_pkgs
res_args=(-S src/main/res)
for d in "$t"/android/aar/[0-9]*/; do
  m="$d/AndroidManifest.xml"
  [ -f "$m" ] || continue
  p=$(grep -o 'package="[^"]*"' "$m" | head -1 | sed 's/package="//; s/"$//')
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); pkgs="$pkgs:$p"; fi
  case "$(cat "$d/.source")" in */com/android/support/*) pkgs="$pkgs:$p";; esac
done
pkgs=$(echo "$pkgs" | tr ':' '\n' | sed '/^$/d' | sort -u | paste -sd:)
rm -rf "$t/generated-sources/r"; mkdir -p "$t/generated-sources/r" "$t/android/assets"
[ -d src/main/assets ] && cp -r src/main/assets/. "$t/android/assets/"
if ! aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -I "$framework" "${res_args[@]}" -A "$t/android/assets" \
    -J "$t/generated-sources/r" --extra-packages "$pkgs" -F "$t/android/resources.ap_" > "$t/android/aapt.log" 2>&1; then
  grep -v 'ResourceType W' "$t/android/aapt.log" >&2; exit 1
fi
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/android/resources.ap_
android_custom_package=$(grep -o 'package="[^"]*"' src/main/AndroidManifest.xml | head -1 | sed 's/package="//; s/"$//')
PROPS
