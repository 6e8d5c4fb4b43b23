#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that copy-dependencies put in
# target/aars, makes their res readable by Debian's aapt v1, links the app's res with them into
# target/resources.ap_, compiles the R classes aapt writes into target/classes, checks that aapt's R
# has every name of the hand-written R.java, and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/r
mkdir -p $T/aar $T/r $T/classes $T/test-classes/com/android/tools

libres=() packages=()
for aar in $T/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar/$name
    mkdir -p "$dir"
    unzip -qo "$aar" classes.jar AndroidManifest.xml 'res/*' -d "$dir" 2>/dev/null || true
    # androidx.test:monitor, which Robolectric brings as an AAR, is for the tests only.
    case $name in *monitor-*) dest=$T/test-classes ;; *) dest=$T/classes ;; esac
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$dest"
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    [ -d "$dir/res" ] && libres+=(-S "$dir/res")
done

# aapt v1 reads API 29 and older formats only.
rm -rf $T/aar/*core-splashscreen-*/res/values-v31
find $T/aar -path '*/res/values*' -name '*.xml' -exec sed -i -E \
    -e 's/<id name=/<item type="id" name=/g' \
    -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' \
    -e 's/(<attr) format="[^"]*" (name="android:[^"]*")/\1 \2/g' {} +
find $T/aar -path '*/res/layout*' -name '*.xml' -exec sed -i -E 's/"@id\//"@+id\//g' {} +

# The app's own stand-in packages whose R the code reads.
packages+=(com.pushpole.sdk)
extra=$(printf '%s\n' "${packages[@]}" | grep -v '^ir.symebex.zabanbaaz4000$' | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
    -S src/main/res "${libres[@]}" \
    --extra-packages "$extra" -J $T/r -F $T/resources.ap_
javac -nowarn -encoding UTF-8 -d $T/classes $(find $T/r -name R.java)

# Every name of the hand-written R.java must be in aapt's R (R.navigation.nav_graph is R.xml.nav_graph).
names() {
    awk '/static final class/ {c=$5} /public static final int/ {sub(/=.*/, "", $5); print c "." $5}' "$1" |
        sed 's/^navigation\.nav_graph$/xml.nav_graph/' | sort -u
}
missing=$(comm -23 <(names src/main/java/ir/symebex/zabanbaaz4000/R.java) <(names $T/r/ir/symebex/zabanbaaz4000/R.java))
if [ -n "$missing" ]; then
    echo "aapt's R lacks these names of R.java:" >&2
    echo "$missing" >&2
    exit 1
fi

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=ir.symebex.zabanbaaz4000
PROPS
