#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs that Maven copied to target/aar, puts their
# classes beside the program's, patches their res/ for Debian's old aapt and makes R with it.
set -euo pipefail
cd "$(dirname "$0")/.."
aar=target/aar
out=target/generated-sources/r
mkdir -p target/classes target/test-classes "$out" "$aar/x" "$aar/res"
res_args=()
packages=()
unpack() { # $1: the AAR, $2: where its classes go
    local name dir
    name=$(basename "$1" .aar)
    dir=$aar/x/$name
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "../../$(basename "$(dirname "$1")")/$(basename "$1")")
    [ -f "$dir/classes.jar" ] && (cd "$2" && jar xf "$OLDPWD/$dir/classes.jar")
    for lib in "$dir"/libs/*.jar; do [ -f "$lib" ] && (cd "$2" && jar xf "$OLDPWD/$lib"); done
    rm -rf "$2/META-INF"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        rm -rf "$aar/res/$name" && cp -r "$dir/res" "$aar/res/$name"
        find "$aar/res/$name" -name '*.xml' -path '*/values*' -exec sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e '/<declare-styleable/,/<\/declare-styleable>/ s#(<attr [^>]*name="android:[^"]*")[^>]*format="[^"]*"#\1#' \
            -e '/<declare-styleable/,/<\/declare-styleable>/ s#(<attr [^>]*)format="[^"]*"([^>]*name="android:)#\1\2#' {} +
        find "$aar/res/$name" -name '*.xml' -path '*/layout*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
        res_args+=(-S "$aar/res/$name")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
}
for f in "$aar"/main/*.aar; do unpack "$f" target/classes; done
for f in "$aar"/test/*.aar; do [ -f "$f" ] && unpack "$f" target/test-classes; done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res_args[@]}" $([ -d src/main/assets ] && echo -A src/main/assets) \
    --extra-packages "$extra" -J "$out" -F target/resources.ap_
