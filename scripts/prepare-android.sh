#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar-files/<scope>/: their classes go to
# target/classes (test-scope ones to target/test-classes). Then one aapt run makes R for the app and for
# every library package, and the binary resource apk that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target
mkdir -p "$out/classes" "$out/test-classes" "$out/aar" "$out/generated-sources/r"
res_args=()
packages=()
for scope_dir in "$out"/aar-files/*/; do
  [ -d "$scope_dir" ] || continue
  scope=$(basename "$scope_dir")
  dest="$out/classes"; [ "$scope" = test ] && dest="$out/test-classes"
  for aar in "$scope_dir"*.aar; do
    [ -f "$aar" ] || continue
    dir="$out/aar/$(basename "$aar" .aar)"
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$dest"; fi
    done
    if [ "$scope" != test ] && [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
    if [ "$scope" != test ] && [ -s "$dir/R.txt" ]; then
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
  done
done

manifest="$PWD/src/main/AndroidManifest.xml"
[ -f "$manifest" ] || exit 0
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$manifest" \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res_args[@]}" \
  --extra-packages "$extra" -J "$out/generated-sources/r" -F "$out/resources.ap_"

config="$out/generated-test-resources/com/android/tools"
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$PWD/$out/resources.ap_
android_custom_package=com.rallavex.engageapp
PROPS
