#!/usr/bin/env bash
# Builds the resource table with Debian's aapt and writes R for the app package and, with the same ids,
# for every package whose R the code uses (the modules', the AARs'). Called by the pom: aapt.sh <build dir>
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
out=$1
gen=$out/generated-sources/r
rm -rf "$gen" && mkdir -p "$gen" "$out/aars" "$out/classes" "$out/aar-classes"
jetify=(java -cp "$out/jetifier/*" "$root/scripts/Jetify.java")
# unpack each AAR once: res/ and the manifest for aapt, classes.jar into the build's classes (jetified where a
# library still names the support library, as an Android build does)
for f in "$out"/aar-files/*.aar; do
    d=$out/aars/$(basename "$f" .aar)
    if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
        rm -rf "$d" && mkdir -p "$d"
        unzip -q -o "$f" 'classes.jar' 'res/*' 'AndroidManifest.xml' 'libs/*.jar' -d "$d" 2>/dev/null || true
        # aapt 1 knows ids as <item type="id">, not the newer <id> shorthand
        [ -d "$d/res/values" ] && sed -i -E 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' "$d"/res/values/*.xml
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            [ -f "$j" ] || continue
            if unzip -p "$j" | grep -a 'android/support/' >/dev/null; then
                "${jetify[@]}" "$j" "$j.x.jar" 2>/dev/null && mv "$j.x.jar" "$j"
            fi
            unzip -q -o "$j" -x 'META-INF/*' -d "$out/aar-classes"
        done
    fi
done
cp -r "$out/aar-classes/." "$out/classes/"
args=(-S "$root/src/main/res")
pkgs=()
for aar in "$out"/aars/*/; do
    [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] && args+=(-S "$aar/res")
    if [ -f "$aar/AndroidManifest.xml" ]; then
        p=$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
        [ -n "$p" ] && pkgs+=("$p")
    fi
done
# packages whose R the first commit's code reads: imported ones, and those of files naming R without an import
src=$root/src/main/java
mapfile -t imported < <(grep -rhoE '^import [a-z0-9_.]+\.R$|^import [a-z0-9_.]+\.R;' "$src" | sed -E 's/^import //; s/\.R;?$//' | sort -u)
mapfile -t own < <(grep -rlE '(^|[^A-Za-z0-9_.])R\.(id|layout|string|color|drawable|mipmap|dimen|style|array|anim|raw|attr|styleable|xml|integer|bool|font|menu)\b' "$src" \
    | xargs grep -LE '^import [a-z0-9_.]+\.R;?$' | xargs grep -hoE '^package [a-z0-9_.]+' | sed 's/^package //' | sort -u)
for p in "${imported[@]}" "${own[@]}"; do
    [ "$p" = com.pelvitec.movie ] || [ "$p" = com.elroro.star.live.star_live ] || pkgs+=("$p")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$root/src/main/AndroidManifest.xml" "${args[@]}" "${assets[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$gen" --extra-packages "$extra" -F "$out/resources.ap_"
