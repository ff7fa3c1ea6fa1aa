#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs that Maven copied, puts their classes on the
# class path, compiles the app's and the libraries' resources with aapt into one resource apk,
# and writes the R classes and Robolectric's test_config.properties.
set -euo pipefail
out=$(cd "$1" && pwd)
top=$(pwd)
framework=/usr/share/android-framework-res/framework-res.apk
# The app's own R packages (all with the ids of one aapt run).
own=cn.evmemex.recipe:cn.vellavex.ttlib:com.calrerex.base:org.litepal:cn.talvilix.superpermission:apache.rio.kluas_update
# Packages whose R is a first-commit source.
kept=" androidx.cardview com.green.tino_dimens "

rm -rf "$out/aar" "$out/aar-test" "$out/generated-sources/r"
mkdir -p "$out/aar" "$out/classes" "$out/test-classes" "$out/generated-sources/r"

unpack() { # aar, classes dir, unpack dir
  local name dir
  name=$(basename "$1" .aar)
  dir="$3/$name"
  mkdir -p "$dir"
  unzip -qo "$1" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -x 'META-INF/*' -d "$2"
  for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/*' -d "$2"; done
  return 0
}

for a in "$out"/aars/main/*.aar; do unpack "$a" "$out/classes" "$out/aar"; done
for a in "$out"/aars/test/*.aar; do
  [ -f "$out/aars/main/$(basename "$a")" ] || unpack "$a" "$out/test-classes" "$out/aar-test"
done

# Rewrite what Debian's aapt rejects in library resources.
resdirs=()
for dir in "$out"/aar/*/; do
  r="$dir/res"
  [ -d "$r" ] || continue
  find "$r" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
  find "$r" -path '*/values*/*.xml' -print0 | xargs -0 -r perl -0pi -e '
    s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    s{(<attr name="android:[^"]+")\s+format="[^"]*"}{$1}g;
    s{<attr\s+format="[^"]*"\s+(name="android:[^"]+")}{<attr $1}g;
    s{<dimen name="([^"]+)">([0-9.]+%)</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;'
  find "$r" -path '*/layout*/*.xml' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'
  resdirs+=(-S "$r")
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$top/src/main/AndroidManifest.xml" -I "$framework" \
  --extra-packages "$own" -J "$out/generated-sources/r" --output-text-symbols "$out" \
  -S "$top/src/main/res" "${resdirs[@]}" -F "$out/resources.ap_"

# One R per library package, holding the symbols of its own R.txt with the merged ids.
for dir in "$out"/aar/*/; do
  [ -f "$dir/R.txt" ] && [ -s "$dir/R.txt" ] || continue
  pkg=$(perl -ne 'print $1 if /package="([^"]+)"/' "$dir/AndroidManifest.xml")
  case "$kept" in *" $pkg "*) continue;; esac
  [ -f "$out/generated-sources/r/${pkg//.//}/R.java" ] && continue
  mkdir -p "$out/generated-sources/r/${pkg//.//}"
  perl -e '
    my ($merged, $lib, $pkg) = @ARGV; my %v;
    open M, $merged or die; while (<M>) { chomp; my ($t, $type, $name, $val) = split / /, $_, 4; $v{"$type $name"} = [$t, $val]; } close M;
    my %by;
    open L, $lib or die; while (<L>) { chomp; my ($t, $type, $name) = split / /, $_, 4; my $m = $v{"$type $name"} or next;
      push @{$by{$type}}, "        public static final $m->[0] $name = $m->[1];\n"; } close L;
    print "package $pkg;\n\npublic final class R {\n";
    for my $type (sort keys %by) { print "    public static final class $type {\n", @{$by{$type}}, "    }\n"; }
    print "}\n";' "$out/R.txt" "$dir/R.txt" "$pkg" > "$out/generated-sources/r/${pkg//.//}/R.java"
done

mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.fanchu.recipe
PROPS
