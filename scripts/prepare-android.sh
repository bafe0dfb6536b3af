#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar-files/<scope>/:
# their classes go to target/classes (test-scope ones to target/test-classes).
set -euo pipefail
cd "$(dirname "$0")/.."
out=target
mkdir -p "$out/classes" "$out/test-classes" "$out/aar"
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
  done
done
