#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes into
# target/classes (test ones into target/test-classes), merges the main ones into
# target/aar-classes.jar for kotlinc, and makes R and the resource table with aapt.
set -e
T="$1"
B="$(cd "$T/.." && pwd)"
rm -rf "$T/aar-x" && mkdir -p "$T/aar-x" "$T/classes" "$T/test-classes" "$T/aar-classes" "$T/generated-sources/r"
RES=()
PKGS=()
for kind in main test; do
  [ -d "$T/aar/$kind" ] || continue
  while IFS= read -r aar; do
    name=$(basename "$aar" .aar)
    dir="$T/aar-x/$kind/$name"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ "$kind" = main ]; then out="$T/aar-classes"; else out="$T/test-classes"; fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$out" -x "META-INF/*" || [ $? -eq 11 ]; fi
    done
    if [ "$kind" = main ]; then
      [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && RES+=(-S "$dir/res")
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      [ -n "$pkg" ] && PKGS+=("$pkg")
    fi
  done < <(find "$T/aar/$kind" -name '*.aar' | sort)
done
cp -r "$T/aar-classes/." "$T/classes/"
(cd "$T/aar-classes" && jar cf "$T/aar-classes.jar" .)
EXTRA=$(IFS=:; echo "${PKGS[*]}:zennobex.com.lib.mowtogether:io.rong.imkit")
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S "$B/src/main/res" "${RES[@]}" \
  --extra-packages "$EXTRA" \
  -A "$B/src/main/assets" -J "$T/generated-sources/r" -F "$T/resources.ap_"
