#!/usr/bin/env bash
# Runs ARouter's own annotation processor (arouter-compiler) over the compiled classes that carry @Route
# (Java and Kotlin alike; @Route is kept in the class files), then compiles the route tables it writes
# (com.alibaba.android.arouter.routes.ARouter$$Root$$app, ...$$Group$$<group>, ...$$Providers$$app).
# Called by the pom after compiling: routes.sh <build dir>
set -euo pipefail
out=$1
gen=$out/generated-sources/routes
rm -rf "$gen" && mkdir -p "$gen"
cp="$out/classes:$(cat "$out/classpath.txt")"
mapfile -t names < <(grep -rlE '^\s*@Route\(' "$out/selected-src" --include=*.java --include=*.kt | while read -r f; do
    pkg=$(grep -m1 -oE '^package [A-Za-z0-9_.]+' "$f" | cut -d' ' -f2)
    grep -A8 -E '^\s*@Route\(' "$f" | grep -oE '(class|object|interface) [A-Za-z0-9_]+' | awk '{print $2}' | sort -u \
        | while read -r c; do echo "$pkg.$c"; done
done | sort -u)
[ ${#names[@]} -eq 0 ] && exit 0
# the processor names the support library's Fragment: jetified, it takes androidx fragments as fragment routes
compiler=$(tr ':' '\n' < "$out/classpath.txt" | grep '/arouter-compiler-')
java -cp "$out/jetifier/*" "$(dirname "$0")/Jetify.java" "$compiler" "$out/arouter-compiler.jar" 2>/dev/null
javac -proc:only -processor com.alibaba.android.arouter.compiler.processor.RouteProcessor \
    -AAROUTER_MODULE_NAME=app -implicit:none -nowarn -cp "$out/arouter-compiler.jar:$cp" -s "$gen" "${names[@]}"
mapfile -t tables < <(find "$gen" -name '*.java')
# -proc:none: arouter-compiler is on the class path, and its processors would run again without a module name
[ ${#tables[@]} -eq 0 ] || javac -proc:none -nowarn -d "$out/classes" -cp "$cp" "${tables[@]}"
