#!/usr/bin/env bash
# Run by Maven at generate-sources (see pom.xml). It
#  1. puts every AAR's classes.jar and libs/*.jar into target/classes (test-only AARs into
#     target/test-classes), jetifying first the AARs that are built on the old support library
#     (the list below) with build/Jetify.java;
#  2. makes the R classes and target/aapt/resources.ap_ with Debian's aapt from src/main/res,
#     src/main/assets and the AARs' res and assets.
set -euo pipefail
base="$(cd "$(dirname "$0")/.." && pwd)"
target="$base/target"

# 1. AAR classes and resources
jetify=(ahbottomnavigation)
for name in "${jetify[@]}"; do
  for aar in "$target/aar-files/main/$name"-*.aar; do
    [ -e "$aar" ] || continue
    java -cp "$target/jetifier/*" "$base/build/Jetify.java" "$aar" "$aar.jetified" 2>/dev/null
    mv "$aar.jetified" "$aar"
  done
done
rm -rf "$target/aars"
mkdir -p "$target/aars" "$target/classes" "$target/test-classes"
packages=()
res_dirs=()
asset_dirs=()
for scope in main test; do
  [ -d "$target/aar-files/$scope" ] || continue
  out="$target/classes"
  [ "$scope" = test ] && out="$target/test-classes"
  for aar in "$target/aar-files/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    name="$(basename "$aar" .aar)"
    dir="$target/aars/$name"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$out" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true
    done
    [ "$scope" = main ] || continue
    pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      res_dirs+=("$dir/res")
      packages+=("$pkg")
    elif [ -s "$dir/R.txt" ]; then
      packages+=("$pkg")
    fi
    [ -d "$dir/assets" ] && asset_dirs+=("$dir/assets")
  done
done

# aapt v1 reads less than aapt2 writes: rewrite the copies it is given
for d in "${res_dirs[@]}"; do
  find "$d" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's|<id name="([^"]*)"[[:space:]]*/>|<item type="id" name="\1"/>|g' \
    -e 's|(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"|\1|g' \
    -e 's|<attr[[:space:]]+format="[^"]*"[[:space:]]+name="android:|<attr name="android:|g' {} +
  find "$d" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's|"@id/|"@+id/|g' {} +
done
rm -rf "$target/app-res" "$target/assets"
mkdir -p "$target/app-res" "$target/assets"
[ -d "$base/src/main/res" ] && cp -r "$base/src/main/res/." "$target/app-res/"
find "$target/app-res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's|"@id/|"@+id/|g' {} +
# the API base URL the build is given (pom.xml's api.base.url), if any
if [ -n "${API_BASE_URL:-}" ]; then
  sed -i -E "s|(<string name=\"api_base_url\"[^>]*>)[^<]*|\1$API_BASE_URL|" "$target/app-res/values/strings.xml"
fi
for d in "${asset_dirs[@]}"; do cp -r "$d/." "$target/assets/"; done
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$target/assets/"

# 2. aapt
rm -rf "$target/generated-sources/r" "$target/aapt"
mkdir -p "$target/generated-sources/r" "$target/aapt"
args=(package -f -m --auto-add-overlay --no-version-vectors
  -M "$base/src/main/AndroidManifest.xml"
  -I /usr/share/android-framework-res/framework-res.apk
  -S "$target/app-res")
for d in "${res_dirs[@]}"; do args+=(-S "$d"); done
args+=(-A "$target/assets" -J "$target/generated-sources/r"
  --output-text-symbols "$target/aapt" -F "$target/aapt/resources.ap_")
if [ ${#packages[@]} -gt 0 ]; then
  args+=(--extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)")
fi
aapt "${args[@]}"
